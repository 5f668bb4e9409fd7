/*
 * Adds a 20x20 globe-labelled button that opens a new BrowserScreen to screens of type class_433
 * or class_442, hooked at the start of each class_437 render call. onRender checks whether the
 * stored button is still in field_33816 and, if not, calls ensureButtonExists. That method places
 * the button and inserts it into all three shadowed lists.
 */
package de.brivenor.mixin;

import de.brivenor.BrowserScreen;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_364;
import net.minecraft.class_4068;
import net.minecraft.class_4185;
import net.minecraft.class_433;
import net.minecraft.class_437;
import net.minecraft.class_442;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_437.class)
public abstract class TitleAndPauseScreen {

    @Shadow public int field_22789;
    @Shadow public int field_22790;
    @Shadow @Final private List<class_4068> field_33816;
    @Shadow @Final private List<class_364> field_22786;
    @Shadow @Final private List<Object> field_33815;

    @Unique private class_4185 myBrowserButton;

    @Inject(method = "method_25394(Lnet/minecraft/class_332;IIF)V", at = @At("HEAD"))
    private void onRender(class_332 guiGraphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        class_437 current = (class_437) (Object) this;
        if (current instanceof class_433 || current instanceof class_442) {
            // If the stored button is absent from field_33816, a fresh one is built and inserted.
            // Otherwise later renders skip rebuilding it.
            if (!field_33816.contains(this.myBrowserButton)) {
                ensureButtonExists(current);
            }
        }
    }

    @Unique
    private void ensureButtonExists(class_437 screen) {
        int x, y;
        if (screen instanceof class_433) {
            // The button sits 25 in from field_22789 and field_22790, leaving a 5-unit margin past
            // its 20-unit size. For example, 320 gives x 295.
            x = this.field_22789 - 25;
            y = this.field_22790 - 25;
        } else {
            // Here x is 124 left of half field_22789 and y is 118 below a quarter of field_22790.
            // For example, 320x240 gives (36, 178).
            x = (this.field_22789 / 2) - 124;
            y = (this.field_22790 / 4) + 118;
        }

        this.myBrowserButton = class_4185.method_46430(class_2561.method_43470("🌐"), (button) -> {
            class_310.method_1551().method_1507(new BrowserScreen());
        }).method_46434(x, y, 20, 20).method_46431();

        // The same button goes at index 0 of each list, ahead of the entries already there.
        this.field_33816.add(0, this.myBrowserButton);
        this.field_22786.add(0, this.myBrowserButton);
        this.field_33815.add(0, this.myBrowserButton);
    }
}
