/*
 * Holds a user's access token, set once at construction and read back through its getter.
 */
package app.autoclick.upclicks.com.autoclick.Models.UserSession;

public class Session  {
    private String access_token;
    private String language;

    public Session(String access_token) {
        this.access_token = access_token;
    }
    public String getAccess_token() {
        return access_token;
    }

}
