/*
 * Wraps one JSch password session and its SFTP channel. The constructor only configures the
 * session, login opens the channel and must run before any other call, and logout closes both.
 */
package com.bririren.sftp;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Vector;

import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.Session;

/**
 * Logs in to an SFTP server with a password and moves files to and from it.
 */
public class SFTPUtil {
	private Session session;
	private ChannelSftp sftp;

	public SFTPUtil(String userName, String password, String hostName, int port) throws Exception {
		session = new JSch().getSession(userName, hostName, port);
		session.setPassword(password);
		session.setConfig("StrictHostKeyChecking", "no");
	}

	public void login() throws Exception {
		session.connect();
		sftp = (ChannelSftp) session.openChannel("sftp");
		sftp.connect();
	}

	public void upload(String directory, String uploadFile, boolean overwrite) throws Exception {
		sftp.cd(directory);
		File file = new File(uploadFile);
		try (InputStream in = new FileInputStream(file)) {
			// With overwrite false, RESUME mode continues from the remote file's current length
			// instead of replacing it.
			sftp.put(in, file.getName(), overwrite ? ChannelSftp.OVERWRITE : ChannelSftp.RESUME);
		}
	}

	public Vector listFiles(String filemask) throws Exception {
		return sftp.ls(filemask);
	}

	public void download(String directory, String downloadFile, String saveFile) throws Exception {
		// The directory change stays on the channel, so later relative paths, including listFiles
		// masks, resolve against it.
		sftp.cd(directory);
		sftp.get(downloadFile, saveFile);
	}

	public void logout() {
		// The channel is closed before the session that carries it.
		sftp.disconnect();
		session.disconnect();
	}
}
