package dev.tauri.jsgcore.common.entity.vehicle;

/**
 * The boat types an addon registers together: the constants of one enum that implements Type.
 */
public class JSGBoatTypeWrapper<T extends Enum<T> & JSGBoatTypeWrapper.Type> {
    public final T[] values;

    public JSGBoatTypeWrapper(T[] values) {
        this.values = values;
    }

    public interface Type {
        String getSerializedName();
    }
}
