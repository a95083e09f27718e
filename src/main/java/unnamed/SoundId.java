/*
 * Wraps a sound name that SoundManager.playSound prints with its pitch.
 */
package unnamed;

public class SoundId {
   final String name;

   public SoundId(String name) {
      this.name = name;
   }
}
