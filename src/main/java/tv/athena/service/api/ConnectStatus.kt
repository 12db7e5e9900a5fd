package tv.athena.service.api

/**
 * 链接状态
 */
enum class ConnectStatus(val status: Int) {
    /**
     * 初始状态  不使用,为保留
     */
    INIT(0),

    /**
     * 连接中  [IService.bind]之后，进入到此状态，直到连接成功或连接超时
     */
    CONNECTING(1),

    /**
     * 连接超时  [CONNECTING]后一段时间，则进入到超时状态
     *  此后，由于一直会重连，所以后续不会再出现connect timeout的状态
     */
    CONNECT_TIMEOUT(2),

    /**
     * 连接成功   连接成功之后进入到此状态
     */
    CONNECTED(3),

    /**
     * 连接断开   [IBindCallback.onKickOut]后自动触发重连，应该会暂时进入CONNECTING或CONNECTTIMEOUT
     */
    CLOSED(4),

    /**
     * 连接被主动关闭  应用主动调用[IService.unbind]断开连接会触发此状态。
     *                此后可以调用[IService.bind]再重连
     */
    CLOSE(5),

    /**
     * 被其他用户登录   [IBindCallback.onKickOut]中的reason=0 和 [CLOSED] 同时触发，
     */
    BINDED(6),

    /**
     * 未识别状态  不使用，保留
     */
    UNKNOWN(-1)
}
