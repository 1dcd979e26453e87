/** Real (native) graphics, so photos are decoded and compressed for real. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
package com.bravivo.app;

import org.robolectric.annotation.GraphicsMode;
