package stubserver;

/**
 * One endpoint. Returns what is sent back: a Map (or any object Gson can write) as UTF-8 JSON with
 * HTTP 200, or a {@link Req.Raw} for other bodies and status codes.
 */
public interface Handler {
    Object handle(Req r) throws Exception;
}
