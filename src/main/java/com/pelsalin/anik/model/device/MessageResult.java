package com.pelsalin.anik.model.device;

public class MessageResult {

    int result_code;
    public String msg;

    /**
     * An unset result_code defaults to zero, so it counts as empty.
     */
    boolean empty(){
        return  result_code == 0;
    }



}
