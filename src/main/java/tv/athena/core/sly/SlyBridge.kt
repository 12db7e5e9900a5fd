package tv.athena.core.sly

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.util.Log
import tv.athena.annotation.MessageBinding
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantReadWriteLock

/**MessageHandler handling 3 parts:
 *    Define events to be listened to.
 *    Define handling events on which thread: ui thread, io thread or caller's thread.
 *    Define handling events with what delay.
Observers register the generated message handlers and receive data callbacks,
senders will not care about who receives the data, they only publish.
 */
class SlyBridge : Handler.Callback {
    /**
     * Initializers run in order: instance exists before mainHandler and ioHandler take it as their
     * callback.
     */
    companion object {
        /**
         * Name of the io thread
         */
        private const val SLY_IO_THREAD = "SlyBridgeIOThread"

        /**
         * is a instance of SlyBridge
         */
        val instance  = SlyBridge()

        /**
         * is used to build a io thread
         */
        private val ioThread = HandlerThread(SLY_IO_THREAD)

        /** Run on main thread.
         * Handle SY message
         */
        private val mainHandler = Handler(Looper.getMainLooper(), instance)

        /**is a handler of io thread,*/
        private val ioHandler: Handler

        /**
         * map, key is eventType, value is handler
         * IMessageHandler MessageConfig 映射关系
         */
        private val handlersByEventType = ConcurrentHashMap<Class<*>, HashMap<IMessageHandler, MessageConfig>>()

        /**
         * map,key is observer ,value is IMessageHandler list
         * 观察者和IMessageHandler List映射表，根据观察者信息，查找对应的代理类
         */
        private val handlersByObserver = ConcurrentHashMap<Any, ArrayList<IMessageHandler>>()
        /**
         * lock
         * 注册和注销代理类时加写锁，分发消息时加读锁
         */
        private val lock = ReentrantReadWriteLock(true)

        /**init*/
        init {
        // The thread must be started first, because a HandlerThread's looper is null until then.
        ioThread.start()
        ioHandler = Handler(ioThread.looper, instance)

    }
    }


    /**SY配置：事件类型、是否在主线程回调、是否在当前线程直接回调、回调延迟*/
    class MessageConfig(val event: Class<*>, val mainThread: Boolean, val direct: Boolean, val delay: Long)

    /**消息代理类，由生成的 $$SlyBinder 类实现,
    实现 messages方法，返回监听事件列表，以及运行线程，运行延迟信息
     *
     */
    interface IMessageHandler {
        /**返回配置信息,*/
        fun messages(): ArrayList<MessageConfig>

        /**回调函数，message.obj 为分发的 SlyMessage*/
        fun handlerMessage(message: Message)
    }

    /**implement main thread Runnable,call handler*/
    class MainThreadTask(
            private val entry: MutableMap.MutableEntry<IMessageHandler, MessageConfig>, private val message: Message
    ) : Runnable {

        override fun run() {
            entry.key.handlerMessage(message)
        }
    }

    /**implement IO thread Runnable,call handler*/
    class IoThreadTask(
            private val entry: MutableMap.MutableEntry<IMessageHandler, MessageConfig>, private val message: Message
    ) : Runnable {

        override fun run() {
            entry.key.handlerMessage(message)
        }
    }

    /**
     * Messages built with a Runnable run that Runnable directly and never reach this method.
     */
    override fun handleMessage(msg: Message): Boolean {
        return true
    }

    /**分发消息 */
    fun dispatch(message: SlyMessage) {

        // Dispatches share the fair read lock; register and unregister take the write lock and
        // wait for them.
        lock.readLock().lock()
        try {
        //1、获取支持该消息的所有代理类；获取不到代理类，本次无需继续，释放锁。
        handlersByEventType[message.javaClass]?.let {
            //2、遍历所有代理类
            for (entry in it) {
                //3、获取代理类配置
                val config = entry.value
                //4、包装SlyMessage
                val msg = Message()
                // Each handler gets its own Message, all wrapping the same SlyMessage.
                msg.obj = message

                // Direct handlers run on the caller's thread while the read lock is held, so they
                // must not register or unregister. A read lock cannot be upgraded to the write
                // lock.
                if (config.direct) {
                    //5、如果代理类指定回调线程为同步，需要在当前线程完成回调
                    entry.key.handlerMessage(msg)
                } else {
                    //6、配置了代理回调在其他线程，构造Task放到指定的线程中运行
                    if (config.mainThread) {
                        // The task becomes the message callback, so the main looper runs
                        // MainThreadTask.run.
                        val task = Message.obtain(mainHandler, MainThreadTask(entry, msg))
                        // A delay of zero or less is sent without delay.
                        if (config.delay > 0) {
                            mainHandler.sendMessageDelayed(task, config.delay)
                        } else {
                            mainHandler.sendMessage(task)
                        }
                    } else {
                        // All non-main handlers run one after another on the single
                        // SlyBridgeIOThread.
                        val task = Message.obtain(ioHandler, IoThreadTask(entry, msg))
                        if (config.delay > 0) {
                            ioHandler.sendMessageDelayed(task, config.delay)
                        } else {
                            ioHandler.sendMessage(task)
                        }
                    }
                }
            }
        }
        } finally {
            lock.readLock().unlock()
        }
    }

    /**
     * getMethods sees only public methods, inherited ones included, so bindings on non-public
     * methods are ignored.
     */
    private fun hasMessageBinding(o: Any): Boolean {
        val methodList = o.javaClass.methods
        var hasBinding = false
        for (m in methodList) {
            val MessageBinding = m.getAnnotation(MessageBinding::class.java)
            if (MessageBinding != null) {
                hasBinding = true
                break
            }
        }
        return hasBinding
    }

    /**
    ******************* register interface * SLY *******************
     *
     */

    /**注册观察者：为观察者生成的代理类注册到 SY*/
    fun registerObserver(observer: Any): Boolean {
        //1、同一个对象未注册过

        if (null == handlersByObserver[observer] && hasMessageBinding(observer)) {

            //- observer: 需要订阅SY的对象
            //- methodList: 订阅SY对象的所有方法
            val methodList = observer.javaClass.methods
            val annotatedMethods = ArrayList<Method>()

            //- 检查订阅函数中是否有订阅的注解信息
            methodList.forEach { m ->
                val messageBinding = m.getAnnotation(MessageBinding::class.java)
                if (messageBinding != null) {
                    annotatedMethods.add(m)
                }
            }

            //- clazzName: 所有可订阅对象的原始类的全路径集合，例如: a.b.c.d.Test, a.b.y.Test2
            val clazzName = annotatedMethods.map { it.declaringClass.name }

            //- clazzName.distinct(): 去掉重复的
            clazzName.distinct().forEach { clazz ->
                try {
                    //1、每个实现了IMessageHandler的生成类个数只可能为1个
                    val generatedClass = Class.forName("$clazz\$\$SlyBinder")
                    //2. 获取生成的类的构造函数`constructor`
                    val constructor = generatedClass.getDeclaredConstructor(Class.forName(clazz), SlyBridge::class.java)
                    constructor.isAccessible = true

                    //3、生成的类的构造函数传入当前类
                    val obj = constructor.newInstance(observer, instance)

                    // The generated class is expected to pair the declaring class with a
                    // "$$SlyBinder" suffix and a (declaring class, SlyBridge) constructor. If it
                    // is missing, the catch below returns false.
                    if (obj is IMessageHandler) {
                        //4、锁以确保此些信息存储的同步性
                        synchronized(observer) {
                            var messageHandlers = handlersByObserver[observer]
                            //5、没有代理列表则新建
                            if (messageHandlers == null) {
                                messageHandlers = ArrayList<IMessageHandler>()
                            }
                            messageHandlers!!.add(obj)
                            handlersByObserver[observer] = messageHandlers
                        }

                        //6. 将生成的代理类注册到SY处
                        instance.registerHandler(obj)
                    } else {
                        return false
                    }
                } catch (e: Exception) {
                    //出错记录日志并返回 false
                    Log.e("SlyBridge", "$observer subscribe sly fail, the reason is ${e.message}")
                    // Binders registered earlier for this observer stay registered after a later
                    // one fails.
                    return false
                }
            }
            return true
        }

        // Returned when the observer is already registered or has no public @MessageBinding
        // method.
        return false
    }

    /**
    注册代理类的所有消息配置
     */
    fun registerHandler(handler: IMessageHandler) {

        //1、锁写，操作handlersByEventType
        lock.writeLock().lock()

        //2、得到 registerObserver 消息表
        handler.messages().forEach {
            //2.1、消息类型是否有需要监听的代理类，然后添加当前handler
            var eventHandlers = handlersByEventType[it.event] ?: HashMap()
            // Keyed by handler: if one handler lists the same event twice, only the last config is
            // kept.
            eventHandlers[handler] = it
            //2.2、保存消息类型对应的代理表
            handlersByEventType[it.event] = eventHandlers
        }

        //3.锁释放
        lock.writeLock().unlock()
    }

    /**
    unregisterObserver auto：
    action : remove handlersByObserver
    while loop: unregisterObserver handler in handlersByEventType
    unregisterObserver handlers
     */
    fun unregisterObserver(observer: Any): Boolean {
        // Returns false for an observer that was never registered or is already unregistered.
        handlersByObserver[observer]?.let {

            //1、移除观察者对应的代理列表
            val validHandlers = handlersByObserver.remove(observer)

            validHandlers?.let { handlers ->
                synchronized(observer) {
                    //2、循环处理unregisterObserver
                    handlers.forEach {
                        instance.unregister(it)
                    }

                    //3、clear 校验的unregisterObserver信息
                    handlers.clear()
                }
            }

            return true
        }

        return false
    }

    /**
    unregisterHandler
     */
    fun unregister(handler: IMessageHandler) {
        lock.writeLock().lock()

        handler.messages().forEach {
            // The event entry stays in the map even when it becomes empty; dispatch then finds no
            // handlers.
            handlersByEventType[it.event]?.remove(handler)
        }

        lock.writeLock().unlock()
    }
}
