/*
 * Pairs a SoundId with a pitch. The constructor is private, so instances come only from create.
 */
package unnamed;

public class SoundRequest {
   final SoundId id;
   final float pitch;

   private SoundRequest(SoundId id, float pitch) {
      this.id = id;
      this.pitch = pitch;
   }

   public static SoundRequest create(SoundId id, float pitch) {
      return new SoundRequest(id, pitch);
   }
}
