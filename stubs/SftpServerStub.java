// Stand-in for the SFTP server that TestSFtp logs in to, on Apache MINA SSHD.
// Arguments: user password port folder. Serves the folder as "/" until killed.
import java.nio.file.Paths;
import java.util.Collections;

import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;

public class SftpServerStub {
	public static void main(String[] args) throws Exception {
		SshServer server = SshServer.setUpDefaultServer();
		server.setPort(Integer.parseInt(args[2]));
		server.setKeyPairProvider(new SimpleGeneratorHostKeyProvider());
		server.setPasswordAuthenticator((user, password, session) -> user.equals(args[0]) && password.equals(args[1]));
		server.setFileSystemFactory(new VirtualFileSystemFactory(Paths.get(args[3]).toAbsolutePath()));
		server.setSubsystemFactories(Collections.singletonList(new SftpSubsystemFactory()));
		server.start();
		Thread.currentThread().join();
	}
}
