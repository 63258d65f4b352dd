// Stand-in for GeckoLib.
package software.bernie.geckolib.cache.object;

import org.joml.Vector3d;

public class GeoBone {
    private String name;
    private Vector3d pivot, worldPosition = new Vector3d();
    private boolean trackingMatrices;

    public GeoBone(String name, Vector3d pivot) { this.name = name; this.pivot = pivot; }
    public String getName() { return name; }
    public Vector3d getPivot() { return new Vector3d(pivot); }
    public boolean isTrackingMatrices() { return trackingMatrices; }
    public void setTrackingMatrices(boolean trackingMatrices) { this.trackingMatrices = trackingMatrices; }
    public Vector3d getWorldPosition() { return new Vector3d(worldPosition); }
    public void setWorldPosition(Vector3d position) { worldPosition.set(position); }
}
