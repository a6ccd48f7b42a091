// Host stand-in: a blockstate file being generated.
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.*;

public interface IGeneratedBlockState {
    JsonObject toJson();
}
