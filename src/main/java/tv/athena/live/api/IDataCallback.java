package tv.athena.live.api;

/**
 * The answer of a live platform request: the data, or an error code with its description.
 * Declared in Java so that Kotlin callers may take the data as nullable or not.
 */
public interface IDataCallback<T> {
    void onDataLoaded(T result);

    void onDataNotAvailable(int errorCode, String desc);
}
