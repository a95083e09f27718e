/*
 * Builds an immutable contact from one ';'-separated line and derives a colour from any status
 * name.
 */
package unnamed;

public class Contact {
   private final String key;
   private final String name;
   private final String displayName;
   private final String status;
   private final boolean online;

   // key;name;display name;status;true|false (online)
   public Contact(String line) {
      // split drops trailing empty fields, so "k;n;d;s;" yields four fields and fields[4] throws
      // ArrayIndexOutOfBoundsException.
      String[] fields = line.split(";");
      this.key = fields[0];
      this.name = fields[1];
      this.displayName = fields[2];
      this.status = fields[3];
      // Only "true", in any case, gives online; any other text gives false.
      this.online = Boolean.parseBoolean(fields[4]);
   }

   public String getKey() {
      return this.key;
   }

   public String getName() {
      return this.name;
   }

   public String getDisplayName() {
      return this.displayName;
   }

   public String getStatus() {
      return this.status;
   }

   public boolean isOnline() {
      return this.online;
   }

   public static int getStatusColor(String name) {
      // The top 8 bits are set, so GlHelper.setColor reads alpha 255. Equal names always give the
      // same colour.
      return -16777216 | name.hashCode();
   }
}
