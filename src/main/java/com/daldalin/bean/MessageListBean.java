/*
 * Two-string holder that pairs, for one turn, what the user asked with the assistant's reply.
 */
package com.daldalin.bean;

/**
 * One question/answer turn of the chat context sent in "messageList".
 */
public class MessageListBean {
    private String userMessage;
    private String assistantMessage;

    public MessageListBean() {
    }

    public String getUserMessage() {
        return userMessage;
    }

    public void setUserMessage(String userMessage) {
        this.userMessage = userMessage;
    }

    public String getAssistantMessage() {
        return assistantMessage;
    }

    public void setAssistantMessage(String assistantMessage) {
        this.assistantMessage = assistantMessage;
    }
}
