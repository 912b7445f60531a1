package mediamanager.utils;

import java.awt.Component;

/**
 * Stores a set of JComponents
 * Used to transfer them as a single object rather than seperatly
 * 
 *
 */
public class ComponentContainer {
	Component[] components;

	public ComponentContainer(Component[] c) {
		// Keeps the array as passed; later changes to it show through.
		components = c;
	}

	public Component[] getComponents() {
		return components;
	}
}
