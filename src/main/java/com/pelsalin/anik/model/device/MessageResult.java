/*
 * Pairs a numeric result code with a text message.
 */
package com.pelsalin.anik.model.device;

public class MessageResult {

    public int result_code;
    public String msg;

    public boolean empty(){
        // Only a zero code counts as empty; msg is ignored.
        return  result_code == 0;
    }



}
