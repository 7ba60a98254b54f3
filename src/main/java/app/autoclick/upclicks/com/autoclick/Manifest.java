/*
 * Holds the app's custom C2D_MESSAGE permission name as a constant.
 */
package app.autoclick.upclicks.com.autoclick;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "app.autoclick.upclicks.com.autoclick.permission.C2D_MESSAGE";
  }
}
