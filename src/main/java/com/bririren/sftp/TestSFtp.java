package com.bririren.sftp;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

import com.jcraft.jsch.ChannelSftp;

/**
 * This class is a demo for using SFTPUtil.
 */
public class TestSFtp {
	/**
	 * Uploads a file to the SFTP server, then downloads the matching text files.
	 */
	public static void main(String[] args) {
		try {
			String userName = "testsftp"; //login user name
			String password = "<password>";   //login password
			
			int port = 22;  //SFTP server port
			String hostName = System.getProperty("sftp.host", "192.168.0.230"); //SFTP server hostname or ip

			String privateKeyFile = null; //private key used to login
			String passphrase = null;  //passphrase of the private key 

			SFTPUtil sftp = new SFTPUtil(userName, password,hostName, port);
			sftp.login();
			try {
			
			
				String directory = "/"; //The working directory of SFTP
			
				// Example1: upload file to the SFTP
				File file = new File("D:\\lhl.txt");

				sftp.upload(directory, file.getPath(), true);
			
				//Example2:  download  file from the SFTP
				String filemask = "*.txt";
			
				Vector v  = sftp.listFiles(filemask);
			
				for(Object entry : v) {
					String fullName = entry.toString();
					System.out.println("begin download " + fullName);
					String fileName = ((ChannelSftp.LsEntry) entry).getFilename();
					if (!isInsideWorkingDirectory(fileName)) {
						System.out.println("skip download " + fileName);
						continue;
					}
					System.out.println("begin download " + fileName);
					// The remote name is reused as the local path, relative to the process's current
					// directory.
					sftp.download(directory, fileName, fileName);
				}
			
			} finally {
				sftp.logout();
			}
		} catch (Exception ex) {
			System.out.println("main() " + ex.toString());
		}
	}

	private static boolean isInsideWorkingDirectory(String fileName) throws IOException {
		File base = new File(".").getCanonicalFile();
		File target = new File(fileName).getCanonicalFile();
		// Canonical paths resolve ".." and symbolic links, so a name like "../x" cannot end up
		// outside the current directory. Path.startsWith compares whole components, so "/data2"
		// does not count as inside "/data". The directory itself is rejected.
		return !target.equals(base) && target.toPath().startsWith(base.toPath());
	}
}
