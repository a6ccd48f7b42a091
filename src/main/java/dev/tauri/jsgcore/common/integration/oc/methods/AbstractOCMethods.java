/*
 * Base for OpenComputers devices backed by a block entity. The constructor creates a network node
 * whose component is named after the OCDevice entry. onLoad joins the network at the block
 * entity's position, and onUnload removes the node. Nodes that connect and disconnect are tracked
 * in the computers list, while sendSignal broadcasts to every reachable node.
 */
package dev.tauri.jsgcore.common.integration.oc.methods;

import dev.tauri.jsgcore.common.integration.ComputerDeviceProvider;
import dev.tauri.jsgcore.common.integration.oc.OCDevice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import li.cil.oc.api.Network;
import li.cil.oc.api.driver.NamedBlock;
import li.cil.oc.api.network.Node;
import li.cil.oc.api.network.Visibility;
import li.cil.oc.api.prefab.AbstractManagedEnvironment;

import net.minecraft.world.level.block.entity.BlockEntity;

public abstract class AbstractOCMethods<TILE extends BlockEntity & ComputerDeviceProvider> extends AbstractManagedEnvironment implements NamedBlock, IOCDevice {
	protected final TILE deviceTile;
	protected final OCDevice device;

	/**
	 * Holds nodes in connection order. A node that connects twice is listed twice, since add does
	 * not check for duplicates, and each remove drops one occurrence.
	 */
	protected final List<Node> computers = new ArrayList<>();

	public AbstractOCMethods(TILE deviceTile, OCDevice device) {
		this.deviceTile = deviceTile;
		this.device = device;

		// The node is set in the constructor so it exists before onLoad joins the network.
		setNode(Network.newNode(this, Visibility.Network)
			.withComponent(device.deviceName, Visibility.Network)
			.create());
	}

	@Override
	public void onLoad() {
		// Needs the block entity to already be in a level, since its level and position locate the
		// network to join.
		Network.joinOrCreateNetwork(this.deviceTile.getLevel(), this.deviceTile.getBlockPos());
	}

	@Override
	public void onUnload() {
		if(this.node() != null)
			this.node().remove();
	}

	@Override
	public String preferredName() {
		return device.deviceName;
	}

	@Override
	public int priority() {
		return 10000;
	}

	@Override
	public void onConnect(Node node) {
		this.computers.add(node);
	}

	@Override
	public void onDisconnect(Node node) {
		this.computers.remove(node);
	}

	/**
	 * For example, sendSignal("opened", 1, 2) sends the values ["opened", 1, 2].
	 */
	@Override
	public void sendSignal(String eventName, Object... objects) {
		// Reaches every node reachable from this one, independent of the computers list.
		// Computers take a "computer.signal" message whose first value is the signal's name.
		this.node().sendToReachable("computer.signal", Stream.concat(Stream.of(eventName), Arrays.stream(objects)).toArray());
	}
}
