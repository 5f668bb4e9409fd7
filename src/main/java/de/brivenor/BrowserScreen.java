/*
 * Subclass of class_437 whose constructor only sets the title text Browser.
 */
package de.brivenor;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public class BrowserScreen extends class_437 {
    public BrowserScreen() {
        super(class_2561.method_43470("Browser"));
    }
}
