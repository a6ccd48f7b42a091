/*
 * Item tied to one material and one material item form, both fixed when the item is built and only
 * read back afterwards; item properties and creative tab suppliers go unchanged to the superclass.
 */
package dev.tauri.jsgcore.common.item.material;

import dev.tauri.jsgcore.common.definition.material.MaterialItemType;
import dev.tauri.jsgcore.common.definition.material.MaterialType;
import dev.tauri.jsgcore.common.item.JSGItem;
import dev.tauri.jsgcore.common.registry.helper.RegistryObjectWrapper;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;

public class MaterialItem extends JSGItem {
	protected final MaterialType materialType;
	protected final MaterialItemType materialItemType;

	/**
	 * The itemType argument is stored as materialItemType and returned by getItemType.
	 */
	public MaterialItem(final Item.Properties properties, final MaterialType materialType, final MaterialItemType itemType, final List<Supplier<RegistryObjectWrapper<CreativeModeTab>>> tabs) {
		super(properties, tabs);
		this.materialType = materialType;
		this.materialItemType = itemType;
	}

	public MaterialItemType getItemType() {
		return this.materialItemType;
	}

	public MaterialType getMaterial() {
		return this.materialType;
	}
}
