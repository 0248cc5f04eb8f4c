package com.teltevex.vep.bean.event;

/**
 * Posted when the user's nickname changed; receivers show the new one. An empty nickname is
 * ignored by them.
 */
public class UpdateNickNameEvent {

    public String nickname;

    public UpdateNickNameEvent(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }
}
