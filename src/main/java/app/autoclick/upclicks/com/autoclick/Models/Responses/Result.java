/*
 * Wraps a typed payload read from the JSON key "result"; nothing here sets it.
 */
package app.autoclick.upclicks.com.autoclick.Models.Responses;

public class Result<T> {
    private T result;

    public T getResult() {
        return result;
    }

}
