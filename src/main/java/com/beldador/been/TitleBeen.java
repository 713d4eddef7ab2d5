/*
 * Holds a user id, a channel type id and a token; the only constructor takes all three.
 */
package com.beldador.been;

public class TitleBeen {

    private int user_id;
    private int channel_type_id;
    private String token;


    /**
     * Declaring this constructor drops Java's implicit no-arg one, so new TitleBeen() does not
     * compile.
     */
    public TitleBeen(int user_id, int channel_type_id, String token) {
        this.user_id = user_id;
        this.channel_type_id = channel_type_id;
        this.token = token;
    }


    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getChannel_type_id() {
        return channel_type_id;
    }

    public void setChannel_type_id(int channel_type_id) {
        this.channel_type_id = channel_type_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
