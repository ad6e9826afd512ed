/*
 * Keeps a running score: changeResultFor adds a signed delta, setResult overwrites it, and
 * getCurrent and getFinal return the same total.
 */
package comit.braingame.model;

import android.util.Log;

public class Result {
    private int current = 0;

    public void changeResultFor(int result) {
        Log.d("changeresult", "changeResultFor " + result);
        current = current + result;

        Log.d("changeresult", "current " + current);
    }

    public void setResult(int result) {
        current = result;
    }

    public int getCurrent() {
        return current;
    }

    public int getFinal() {
        return current;
    }
}
