package prophotoeffects.photolab.com.autolayout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Lays views out on a fixed canvas of CANVAS_WIDTH x CANVAS_HEIGHT, scaled to the real screen. Each
 * view it creates is added to the layout that createMainLayout made.
 */
public class AutoLayout {
    /**
     * These are static and mutable. A change affects only AutoLayouts built after it, because the
     * constructor reads them once.
     */
    public static int CANVAS_WIDTH = 1080;
    public static int CANVAS_HEIGHT = 1920;

    private Context context;
    private RelativeLayout mainLayout;
    private float scaleX, scaleY;

    /**
     * The canvas size is read here, so a screen sets it first. fullScreen hides the status bar.
     */
    public AutoLayout(Context context, Activity activity, boolean fullScreen) {
        this.context = context;
        if (fullScreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Width and height scale separately, so shapes stretch when the screen is not 9:16. A
        // 720x1280 screen gives 0.667 both ways. A 1080x2340 screen gives 1.0 and 1.219.
        scaleX = (float) metrics.widthPixels / CANVAS_WIDTH;
        scaleY = (float) metrics.heightPixels / CANVAS_HEIGHT;
    }

    /**
     * Call this before any create method or addView, which all add to mainLayout. A second call
     * starts a new layout, and later views go there.
     */
    public RelativeLayout createMainLayout(int drawable) {
        mainLayout = new RelativeLayout(context);
        mainLayout.setBackgroundResource(drawable);
        return mainLayout;
    }

    /**
     * drawable 0 leaves the button's own background. Buttons lie flat on the canvas, so views
     * created after them show on top.
     */
    public Button createButton(int x, int y, int width, int height, int drawable, int id) {
        Button button = new Button(context);
        button.setStateListAnimator(null);
        if (drawable != 0) {
            button.setBackgroundResource(drawable);
        }
        button.setId(id);
        place(button, x, y, Math.round(width * scaleX), Math.round(height * scaleY));
        return button;
    }

    /**
     * textSize is in canvas pixels, scaled like the coordinates.
     */
    public TextView createTextView(int x, int y, int textSize, String colour, String text) {
        TextView textView = new TextView(context);
        // Text scales with scaleX only. For example, 60 on a 720-wide screen is 40 px.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * scaleX);
        // Color.parseColor accepts forms such as "#RRGGBB" or a colour name, and throws
        // IllegalArgumentException on anything else.
        textView.setTextColor(Color.parseColor(colour));
        textView.setText(text);
        place(textView, x, y, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        return textView;
    }

    public ImageView createImageView(int x, int y, int width, int height, int drawable) {
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(drawable);
        place(imageView, x, y, Math.round(width * scaleX), Math.round(height * scaleY));
        return imageView;
    }

    /**
     * Adds a view of its own size, centred across the screen, at the top or the bottom.
     */
    public void addView(boolean top, View view) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(top ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mainLayout.addView(view, params);
    }

    private void place(View view, int x, int y, int width, int height) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        // Position is a margin from the top-left, rounded to whole pixels. x 540 on a 720-wide
        // screen gives 360.
        params.leftMargin = Math.round(x * scaleX);
        params.topMargin = Math.round(y * scaleY);
        mainLayout.addView(view, params);
    }
}
