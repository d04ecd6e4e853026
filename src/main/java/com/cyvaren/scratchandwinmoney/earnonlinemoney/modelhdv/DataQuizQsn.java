/*
 * Holds one quiz question: its text, three option strings, and the answer string that
 * QuizHdvActivity compares with the tapped option's text. The id can be set but has no getter
 * here.
 */
package com.cyvaren.scratchandwinmoney.earnonlinemoney.modelhdv;

public class DataQuizQsn {

    private int id;
    private String question, optA, optB, optC, answer;

    public void setId(int id) { this.id = id; }

    public String getQuestion() { return question; }

    public void setQuestion(String question) { this.question = question; }

    public String getOptA() { return optA; }

    public void setOptA(String optA) { this.optA = optA; }

    public String getOptB() { return optB; }

    public void setOptB(String optB) { this.optB = optB; }

    public String getOptC() { return optC; }

    public void setOptC(String optC) { this.optC = optC; }

    public String getAnswer() { return answer; }

    public void setAnswer(String answer) { this.answer = answer; }
}
