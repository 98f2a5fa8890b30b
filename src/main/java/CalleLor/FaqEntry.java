/*
 * Holds one question and its answer, set once in the constructor and only read back through the
 * getters.
 */
package CalleLor;

public class FaqEntry {

    private String question;//问题
    private String answer;//答案

    public FaqEntry(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
