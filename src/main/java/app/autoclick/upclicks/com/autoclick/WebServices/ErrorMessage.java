/*
 * Read-only holder of one message string; nothing in this class ever assigns it.
 */
package app.autoclick.upclicks.com.autoclick.WebServices;

public class ErrorMessage {
    private String message;

    public String
    getMessage() {
        return message;
    }
}
