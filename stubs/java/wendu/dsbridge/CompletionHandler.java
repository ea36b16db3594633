/*
 * Stand-in for the JS bridge library's completion handler (not served): complete(result) completes a
 * page's call with its result.
 */
package wendu.dsbridge;

public interface CompletionHandler {
    void complete(Object result);
}
