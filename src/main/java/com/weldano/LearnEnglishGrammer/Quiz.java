/*
 * Holds one question with its four options, the answer and the explanation, plus what the player
 * did with it, as plain fields behind get/set pairs. No setter checks its value or touches another
 * field. Keeping the fields consistent is therefore left to the code that fills the object, for
 * example making the answer one of the options.
 */
package com.weldano.LearnEnglishGrammer;

/**
 * One row of a test table (or of grammer, whose name is kept in question) and what the player did
 * with it: whether it was answered, the option marked right, the wrong one chosen, and the time.
 */
public class Quiz {
    /**
     * This field can be set, but this class has no getter for it.
     */
    private int id;
    private String question;
    private String option1, option2, option3, option4;
    /**
     * QuizTest matches this against button text after trimming, so spaces around the stored answer
     * still count as right.
     */
    private String correctAnswer;
    private String explanation;
    private boolean corrrected;
    private String correct;
    private String incorrect;
    private boolean attempted;
    /**
     * Until setTimer is called this holds 0, just as the boolean fields hold false and the String
     * fields hold null.
     */
    private int timer;

    public void setId(int id) {
        this.id = id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getOption1() {
        return option1;
    }

    public void setOption1(String option1) {
        this.option1 = option1;
    }

    public String getOption2() {
        return option2;
    }

    public void setOption2(String option2) {
        this.option2 = option2;
    }

    public String getOption3() {
        return option3;
    }

    public void setOption3(String option3) {
        this.option3 = option3;
    }

    public String getOption4() {
        return option4;
    }

    public void setOption4(String option4) {
        this.option4 = option4;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public void setCorrectAnswer(String correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public boolean getCorrrected() {
        return corrrected;
    }

    public void setCorrrected(boolean corrrected) {
        this.corrrected = corrrected;
    }

    public String getCorrect() {
        return correct;
    }

    public void setCorrect(String correct) {
        this.correct = correct;
    }

    public String getIncorrect() {
        return incorrect;
    }

    public void setIncorrect(String incorrect) {
        this.incorrect = incorrect;
    }

    public boolean getAttempted() {
        return attempted;
    }

    public void setAttempted(boolean attempted) {
        this.attempted = attempted;
    }

    public int getTimer() {
        return timer;
    }

    public void setTimer(int timer) {
        this.timer = timer;
    }
}
