/*
 * Concrete password challenge: it records the room id it was issued for and stores whatever
 * password the caller sets, exposing both through getters.
 */
package com.syroren.im.chatroom._internals;

import com.syroren.im.chatroom.Challenges;

public class ChallengeImpl {
    public static class PasswordImpl implements Challenges.Password {

        public String password;
        public final long roomId;

        public PasswordImpl(long ri) {
            roomId = ri;
        }

        public String getPassword() {
            return password;
        }

        public long getRoomId() {
            return roomId;
        }

        @Override
        public void setPassword(String password) {
            this.password = password;
        }
    }
}
