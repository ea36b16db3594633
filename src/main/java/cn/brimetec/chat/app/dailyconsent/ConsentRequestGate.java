package cn.brimetec.chat.app.dailyconsent;

/**
 * Merges overlapping requests into one. Results are ORed, so any true reported while a request
 * runs wins.
 */
final class ConsentRequestGate {
    private boolean inProgress;
    private boolean hasResult;
    private boolean result;

    /**
     * Clears a held result but leaves a running request running.
     */
    synchronized void reset() {
        hasResult = false;
        result = false;
    }

    /** Ends the request, delivering and clearing every result received during it. */
    synchronized Boolean takeResult() {
        inProgress = false;
        if (!hasResult) {
            return null;
        }
        Boolean current = result;
        hasResult = false;
        result = false;
        return current;
    }

    /**
     * Returns false and drops the value when no request is running.
     */
    synchronized boolean recordResult(boolean value) {
        if (!inProgress) {
            return false;
        }
        hasResult = true;
        result = result || value;
        return true;
    }

    /** Starts the first request or coalesces with the one already running. */
    synchronized boolean tryStart(boolean value) {
        if (inProgress) {
            hasResult = true;
            result = result || value;
            return false;
        }
        inProgress = true;
        return true;
    }
}
