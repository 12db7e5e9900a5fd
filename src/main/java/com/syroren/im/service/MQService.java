package com.syroren.im.service;

import androidx.annotation.NonNull;

import com.syroren.im._internals.proto.Im;
import com.syroren.im.model.completion.RichCompletion;

import java.util.List;

/**
 * Message-Queue service
 * like specifying SSE channels,
 * pulling and dispatching online or historical messages from servers, etc.
 */
public interface MQService {

    /**
     * Open service
     * @param completion callback
     */
    void openService(@NonNull RichCompletion completion);

    /**
     * Close service
     */
    void closeService();

    /**
     * Add a message source
     * @param source Message source to be added
     */
    void addSource(Source source);

    /**
     * Remove a message source
     * @param source Source to be removed
     */
    void removeSource(Source source);

    /**
     * Register parser of protobuf Msg and serialised bytes
     * @param parser parser to register
     */
    void registerMsgParser(MsgParser parser);

    /**
     * Requests a pull on demand, alongside the timer pulses and network reconnects that a Source
     * also reacts to.
     */
    void pullManually();

    /**
     * Get the strategy to fetch messages
     * @return Existing fetching strategy
     */
    FetchStrategy getFetchStrategy();

    /**
     * Set the strategy to fetch messages
     * @param strategy new fetching strategy
     */
    void setFetchStrategy(FetchStrategy strategy);

    /**
     * FetchStrategy
     */
    enum FetchStrategy {
        /**
         * Only receive and forward newly arrived messages.
         * This also achieves the semantics of 'mark-messages-as-read' by server.
         * Probably you should not set this as FetchStrategy,
         * if you still want data backup on server side.
         * But not only about network costs, efficiency may also be optimized.
         */
        Continuously,

        /**
         * Fetch all messages (from the beginning),
         * skip all messages before any preloaded local data.
         * PS. You may need to specify a preloaded data set.
         */
        SkipFetched,

        /**
         * Like SkipFetched,
         * skip messages before preloaded data,
         * while ignoring hit-detection of those on local cache,
         * then always fetch before pushing forward.
         * It's supposed to save data even if message store has been removed.
         * PS. You may need to specify a preloaded data set.
         */
        ReloadHistories,

        /**
         * Fetch all messages only one time since the most recent local data.
         * After that, completely depend on local data when not loading,
         * and never send loading online or historical messages again.
         * PS. You may need to specify a preloaded data set.
         */
        IgnoreBefore,
    }

    /**
     * start and each event callback hand the source a dispatcher, and the source passes the
     * messages it obtains to that dispatcher. stop takes no dispatcher.
     */
    interface Source {
        /**
         * Start the source
         * @param dispatcher the dispatcher for the source to send obtained messages
         */
        void start(MessagesDispatcher dispatcher);

        /**
         * Stop the source
         */
        void stop();

        /**
         * Send a pull request
         * @param dispatcher Specify the processor to send the obtained messages
         */
        void onManualPullingRequest(MessagesDispatcher dispatcher);

        /**
         * Source network reconnect event
         * @param dispatcher Specify the processor to send the obtained messages
         */
        void onNetworkReconnected(MessagesDispatcher dispatcher);

        /**
         * Source polling event
         * @param dispatcher Specifies the processor to send the obtained messages
         */
        void onTimerPulse(MessagesDispatcher dispatcher);
    }

    /**
     * msgSource has the type com.syroren.im._internals.mq.Source, not MQService.Source declared
     * above. The two share only a name.
     */
    interface MessagesDispatcher {

        /**
         * Provide a batch of messages
         * @param messages a list of messages
         * @param msgSource the source providing new message
         */
        void dispatch(List<Im.Msg> messages, com.syroren.im._internals.mq.Source msgSource);
    }

    /**
     * parse returns nothing, so the parser delivers its result itself. A message it cannot parse
     * surfaces as a thrown Exception.
     */
    interface MsgParser {
        /**
         * Parse the protobuf Msg instance and serialised bytes into model object
         * @param msg the source Msg protobuf object
         * @param msgSource Source, Provides the source of this message
         * @throws Exception exception
         */
        void parse(Im.Msg msg, com.syroren.im._internals.mq.Source msgSource) throws Exception;
    }
}
