/*
 * Reads contacts from a file, keyed and ordered as the lines appear, and keeps each key's message
 * lines in the order they were added. The getters return the live maps.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Data {
   private final Map<String, Contact> contacts = new LinkedHashMap<>();
   private final Map<String, List<String>> messages = new LinkedHashMap<>();

   public Data(String contactsFile) throws IOException {
      for (String line : Files.readAllLines(Paths.get(contactsFile))) {
         Contact contact = new Contact(line);
         // A repeated key replaces the earlier contact but keeps the first one's place in the
         // LinkedHashMap order.
         this.contacts.put(contact.getKey(), contact);
      }
   }

   public Map<String, Contact> getContacts() {
      return this.contacts;
   }

   public Map<String, List<String>> getMessages() {
      return this.messages;
   }

   public void addMessage(String key, String line) {
      // The list is created on a key's first message, so keys with no messages have no entry at
      // all.
      this.messages.computeIfAbsent(key, k -> new ArrayList<>()).add(line);
   }
}
