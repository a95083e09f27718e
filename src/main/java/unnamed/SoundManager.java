package unnamed;

// Stand-in for the sound system: no sound device is here, so it prints each sound.
public class SoundManager {
   /**
    * One shared instance, made when the class loads.
    */
   private static final SoundManager SOUND_MANAGER = new SoundManager();

   public static SoundManager getSoundManager() {
      return SOUND_MANAGER;
   }

   public void playSound(SoundRequest request) {
      System.out.println("sound " + request.id.name + " pitch " + request.pitch);
   }
}
