// Stand-in for the chat server, which this project does not include: it prints each private
// message as `to KEY: MESSAGE`.
import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

public class ChatServer {
   public static void main(String[] args) throws IOException {
      ServerSocket server = new ServerSocket(Integer.parseInt(args[0]), 50, InetAddress.getLoopbackAddress());
      while (true) {
         try (DataInputStream in = new DataInputStream(server.accept().getInputStream())) {
            while (true) {
               System.out.println("to " + in.readUTF() + ": " + in.readUTF());
            }
         } catch (IOException e) {
            System.out.println("client left");
         }
      }
   }
}
