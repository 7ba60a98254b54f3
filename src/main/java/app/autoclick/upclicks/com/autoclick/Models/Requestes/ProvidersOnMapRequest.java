package app.autoclick.upclicks.com.autoclick.Models.Requestes;

/**
 * Body of the map providers call, which no screen makes.
 */
public class ProvidersOnMapRequest {
}
