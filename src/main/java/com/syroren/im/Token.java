package com.syroren.im;

/**
 * HMR Token
 */
public class Token {

    /**
     * Token 类型。
     */
    public enum Type {
        Overseas,
        Suncloud,
        Domestic,
    }

    /**
     * Token 的 Provider
     */
    public interface Provider {
        /**
         * @return Token 对象
         */
        Token getToken();
    }

    public byte[] token;
    public Type type;

    public Token(Type type, byte[] token) {
        this.type = type;
        this.token = token;
    }

    /**
     * 获取 Token 数据。
     * @return Token
     */
    public byte[] getToken() {
        return token;
    }

    /**
     * 获取 Token 类型。
     * @return Token 类型
     */
    public Type getType() {
        return type;
    }

    /**
     * 获取 Token 类型 的 int32 的值
     * @return Token 类型对应 int32 的值
     */
    public int getTypeIntValue() {
        // The value comes from declaration order: Overseas is 0, Suncloud 1, Domestic 2.
        // Reordering or inserting constants changes the value sent.
        return type.ordinal();
    }
}
