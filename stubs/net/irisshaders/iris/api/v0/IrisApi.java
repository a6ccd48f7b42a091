// Iris API stand-in: whether a shader pack is in use, as the host sets it.
package net.irisshaders.iris.api.v0;

public final class IrisApi {
    private static final IrisApi INSTANCE = new IrisApi();
    private boolean shaderPackInUse;
    public static IrisApi getInstance() { return INSTANCE; }
    public boolean isShaderPackInUse() { return shaderPackInUse; }
    public void setShaderPackInUse(boolean shaderPackInUse) { this.shaderPackInUse = shaderPackInUse; }
}
