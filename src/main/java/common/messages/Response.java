/*
 * Serializable server reply holding one text answer that the client prints.
 */
package common.messages;

import java.io.Serializable;

public class Response implements Serializable
{
    private String answer;

    public String getAnswer()
    {
        return answer;
    }

    public void setAnswer(String answer)
    {
        this.answer = answer;
    }
}
