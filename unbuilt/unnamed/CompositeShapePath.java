/*
 * Shape made of other shapes. Its a method draws every element of the list in order onto the same
 * canvas, passing along the shadow renderer and elevation it received.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;

public final class CompositeShapePath extends vv1 {
   /**
    * The list and matrix are kept by reference, so later changes to either affect drawing. Each
    * element must be a vv1, or the cast in a throws.
    */
   public CompositeShapePath(ArrayList shapes, Matrix matrix) {
      this.shapes = shapes;
      this.matrix = matrix;
   }

   public final ArrayList shapes;
   public final Matrix matrix;

   @Override
   public final void a(Matrix transform, jv1 shadowRenderer, int elevation, Canvas canvas) {
      ArrayList shapes = this.shapes;
      int size = shapes.size();
      int index = 0;
      // Each shape is drawn with this path's own matrix, not the one passed in.
      while (index < size) {
         Object shape = shapes.get(index);
         index++;
         ((vv1) shape).a(this.matrix, shadowRenderer, elevation, canvas);
      }
   }
}
