#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin, generate-sources): unpacks each AAR that
# dependency:copy-dependencies put in AARS, puts its classes into CLASSES, and runs Debian's aapt once
# over the app's res and assets and every AAR's, writing R.java under R_DIR and the resource apk APK.
set -euo pipefail
AARS=$1 CLASSES=$2 R_DIR=$3 APK=$4
BASE=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$CLASSES" "$R_DIR"
args=(-S "$BASE/src/main/res") assets=(-A "$BASE/src/main/assets") packages=()
for aar in "$AARS"/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$CLASSES"
    done
    [ -d "$dir/res" ] && args+=(-S "$dir/res")
    [ -d "$dir/assets" ] && assets+=(-A "$dir/assets")
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" "${args[@]}" "${assets[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk ${extra:+--extra-packages "$extra"} \
    -J "$R_DIR" -F "$APK"
