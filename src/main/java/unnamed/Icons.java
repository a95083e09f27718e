package unnamed;

public class Icons {
   // the name without formatting codes
   public static String getIcon(String name) {
      // A § at the end, or one before a newline, is removed alone.
      return name.replaceAll("\u00a7.?", "");
   }
}
