/*
 * Stand-in for the JS bridge library's completion handler (not served): i(result) completes a
 * page's call with its result.
 */
package wendu.dsbridge;

public interface CompletionHandler {
    void i(Object result);
}
