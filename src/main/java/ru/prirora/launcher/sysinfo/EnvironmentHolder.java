/*
 * Collects facts about the running machine once, when the class loads, and exposes them through
 * getters on one shared instance. The constructor fills the fields in a fixed order. First come
 * the platform flag and OS type, both read from a system property. Then come memory sizes, which
 * depend on the OS type, and a MAC address, whose fallback lookup depends on the platform flag.
 * Last comes a per-user machine UUID kept in Java preferences. Nothing is recomputed after
 * construction.
 */
package ru.prirora.launcher.sysinfo;

import com.sun.management.OperatingSystemMXBean;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.management.ManagementFactory;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;
import java.util.UUID;
import java.util.prefs.Preferences;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ru.prirora.launcher.Flag;
import ru.prirora.launcher.Platform;
import ru.prirora.launcher.accounts.Profile;
import ru.prirora.launcher.config.Config;
import ru.prirora.launcher.ui.Ticker;
import ru.prirora.launcher.ui.background.Backdrop;
import ru.prirora.launcher.ui.strings.StringCipher;
import ru.prirora.launcher.util.StringMask;

	@SuppressWarnings("restriction")
	public class EnvironmentHolder {
		public static EnvironmentHolder getInstance() {
			return INSTANCE;
		}

		/**
		 * @return MAC-адрес в виде строки или пустая строка, если не удалось определить
		 */
		public String getMacAddress() {
			return macAddress;
		}

		public Platform getOsType() {
			return osType;
		}

		public int getMemoryLimitMb() {
			return memoryLimitMb;
		}

		public Flag getPlatform() {
			return platform;
		}

		public int getTotalMemoryMb() {
			return totalMemoryMb;
		}

		public UUID getMachineId() {
			return machineId;
		}
		
		/**
		 * The order matters: initMemory reads osType and detectMacAddress reads platform, so both
		 * detections must run first or those fields would still be null.
		 */
		private EnvironmentHolder() {
			detectPlatform();
			detectOsType();
			initMemory();
			detectMacAddress();
			loadMachineId();
			initPlaceholder();
		}
		
		private void detectPlatform() {
			// The property name and every pattern below come from decoded strings; a null property
			// leaves platform unset, so the UNKNOWN fallback applies.
			String osName = System.getProperties().getProperty(StringCipher.decode(StringDecoder.decode(Profile.decodeXorD(StringCipher.prepare("")))));
			
			if (osName != null) {
				osName = osName.toLowerCase(Locale.US);
				// The name is lowercased with a fixed locale and stripped by a decoded regex
				// before matching, so results don't depend on the user's default locale.
				osName = osName.replaceAll(Config.deobfuscateH(Ticker.xorDecodeC(StringMask.unmask(Backdrop.Codec.decode("")))), "");
				
				// Checks run in order and the first substring hit wins; a name matching none of
				// them keeps platform null until the fallback below.
				if (osName.contains(StringCipher.decode(StringDecoder.decode(Profile.decodeXorD(StringCipher.prepare("")))))) {
					platform = Flag.PRIMARY;
				} else if (osName.contains(Config.deobfuscateH(Ticker.xorDecodeC(StringMask.unmask(Backdrop.Codec.decode("")))))) {
					platform = Flag.SECONDARY;
				} else if (osName.contains(StringCipher.decode(StringDecoder.decode(Profile.decodeXorD(StringCipher.prepare(""))))) || osName.contains(Config.deobfuscateH(Ticker.xorDecodeC(StringMask.unmask(Backdrop.Codec.decode("")))))) {
					platform = Flag.NO_PROBE;
				} else if (osName.contains(StringCipher.decode(StringDecoder.decode(Profile.decodeXorD(StringCipher.prepare("")))))
						|| osName.contains(Config.deobfuscateH(Ticker.xorDecodeC(StringMask.unmask(Backdrop.Codec.decode(""))))))
					platform = Flag.OTHER;
			}
			
			if (platform == null)
				platform = Flag.UNKNOWN;
		}
		
		private void detectOsType() {
			String osName = System.getProperties().getProperty(StringCipher.decode(StringDecoder.decode(Profile.decodeXorD(StringCipher.prepare("")))));

			if (osName != null) {
				osName = osName.toLowerCase(Locale.US);
				osName = osName.replaceAll(Config.deobfuscateH(Ticker.xorDecodeC(StringMask.unmask(Backdrop.Codec.decode("")))), "");

				// Unlike detectPlatform, matches requires the whole cleaned name to fit the
				// decoded regex, not just contain it.
				if (osName.matches(StringCipher.decode(StringDecoder.decode(Profile.decodeXorD(StringCipher.prepare(""))))))
					osType = Platform.PRIMARY;
                else if (osName.matches(Config.deobfuscateH(Ticker.xorDecodeC(StringMask.unmask(Backdrop.Codec.decode(""))))))
                	osType = Platform.SECONDARY;
			}

			if (osType == null)
				osType = Platform.UNKNOWN;
		}
		
		private void detectMacAddress() {
			try {
				// network interfaces are only queried when this class can be loaded
				Class.forName(Config.deobfuscateH(StringDecoder.decode(StringMask.unmask(StringCipher.prepare("")))));

				Enumeration<NetworkInterface> interfaces;
				
				if((interfaces = NetworkInterface.getNetworkInterfaces()) != null)
					while(interfaces.hasMoreElements()) {
						NetworkInterface inf = interfaces.nextElement();
						byte[] mac = inf.getHardwareAddress();

						// Only six-byte addresses are taken, and those whose second byte is 0xFF
						// are skipped; the first usable interface wins, giving 12 lowercase hex
						// digits.
						if (mac == null || mac.length != 6 || mac[1] == -1)
							continue;

						macAddress = HexCodec.appendHexBytes(new StringBuilder(36), mac).toString();
						break;
					}
			} catch (ClassNotFoundException | LinkageError | SocketException | SecurityException e) {}

			if (macAddress == null) {
				Process process = null;
				BufferedReader in = null;
				Matcher matcher = null;

				try {
					// The command run, if any, depends on the platform flag and on which of two
					// decoded file paths exists; with no command, process stays null and the
					// address stays unset.
					if (getPlatform() == Flag.PRIMARY)
						process = Runtime.getRuntime().exec(new String[] { StringCipher.decode(Ticker.xorDecodeC(Profile.decodeXorD(Backdrop.Codec.decode("")))), Config.deobfuscateH(StringDecoder.decode(StringMask.unmask(StringCipher.prepare("")))) },	null);
					else if (getPlatform() == Flag.NO_PROBE)
						; // no lookup command is run on this platform
					else if (new File(StringCipher.decode(Ticker.xorDecodeC(Profile.decodeXorD(Backdrop.Codec.decode(""))))).exists())
						process = Runtime.getRuntime().exec(new String[] { Config.deobfuscateH(StringDecoder.decode(StringMask.unmask(StringCipher.prepare("")))) },	null);
					else if (new File(StringCipher.decode(Ticker.xorDecodeC(Profile.decodeXorD(Backdrop.Codec.decode(""))))).exists())
						process = Runtime.getRuntime().exec(new String[] { Config.deobfuscateH(StringDecoder.decode(StringMask.unmask(StringCipher.prepare("")))), StringCipher.decode(Ticker.xorDecodeC(Profile.decodeXorD(Backdrop.Codec.decode("")))) },	null);

					if (process != null) {
						in = new BufferedReader(new InputStreamReader(process.getInputStream()), 128);
						Pattern pattern = Pattern.compile(Config.deobfuscateH(StringDecoder.decode(StringMask.unmask(StringCipher.prepare("")))), Pattern.CASE_INSENSITIVE);
						String line = null;

						while ((line = in.readLine()) != null) {
							matcher = pattern.matcher(line);

							if (matcher.find()) {
								// Group 2 is preferred and group 1 is the fallback. parseShort
								// reads the first four hex digits, so 00-ff-12-34-56-78 becomes
								// 00:ff:..., reads as 0x00FF = 255, and is rejected.
								String str = matcher.group(2);
								if (str == null)
									str = matcher.group(1);

								if (str != null && HexCodec.parseShort(str.replace('-', ':')) != 255) {
									macAddress = str.replace('-', ':');
									break;
								}
							}
						}
					}
				} catch (IOException | SecurityException ex) {}
				finally {
					// Closing all three streams and destroying the process runs whether parsing
					// finished, broke early or threw; close errors are ignored.
					if (process != null) {
						try {
							if (in != null)
								in.close();

							process.getErrorStream().close();
							process.getOutputStream().close();
							process.destroy();
						} catch (IOException exc) {}
					}
				}
			}

			if (macAddress != null) {
				macAddress = macAddress.toUpperCase();

				// Seventeen characters is six hex pairs with five separators; the 12-digit form
				// from the interface loop is rewritten by a decoded regex and cut to that length,
				// and any other length discards the address.
				if (macAddress.length() == 12)
					macAddress = macAddress.replaceAll(StringCipher.decode(Ticker.xorDecodeC(Profile.decodeXorD(Backdrop.Codec.decode("")))), Config.deobfuscateH(StringDecoder.decode(StringMask.unmask(StringCipher.prepare(""))))).substring(0, 17);
				else if (macAddress.length() == 17)
					macAddress = macAddress.replace('-', ':');
				else
					macAddress = null;
			}
			
			// Callers therefore get an empty string, never null, when no address was found.
			if (macAddress == null)
				macAddress = "";
		}
		
		private void initMemory() {
			OperatingSystemMXBean mxbean = ((OperatingSystemMXBean)ManagementFactory.getOperatingSystemMXBean());
			// Bytes become whole megabytes with a floor of 100: 8589934592 bytes gives 8192, while
			// a reported 50 MB gives 100.
			totalMemoryMb = memoryLimitMb = Math.max(100, (int)(mxbean.getTotalPhysicalMemorySize() / 1024 / 1024));
			
			// Off the PRIMARY OS type the limit is capped at 1280, so 8192 total gives a 1280
			// limit; totalMemoryMb keeps the uncapped value.
			if (getOsType() != Platform.PRIMARY)
				memoryLimitMb = Math.min(memoryLimitMb, 1280);
		}
		
		private void loadMachineId() {
			try {
				Preferences prefs = Preferences.userRoot();
				// The key is assembled from four decoded parts and must stay the same between runs
				// for the stored ID to be found again.
				String machineIdKey = new StringBuilder().insert(0, Config.deobfuscateH(StringDecoder.decode(StringMask.unmask(StringCipher.prepare(""))))).append(StringCipher.decode(Ticker.xorDecodeC(Profile.decodeXorD(Backdrop.Codec.decode(""))))).append(Config.deobfuscateH(StringDecoder.decode(StringMask.unmask(StringCipher.prepare(""))))).append(StringCipher.decode(Ticker.xorDecodeC(Profile.decodeXorD(Backdrop.Codec.decode(""))))).toString();
				String storedId = prefs.get(machineIdKey, null);
				
				try {
					// Only a 36-character value that parses as a UUID is reused; anything else is
					// ignored and replaced by a fresh one.
					if (storedId != null && storedId.length() == 36)
						machineId = UUID.fromString(storedId);
				} catch (Exception e) {}
				
				if (machineId != null) return;

				//Create if not exist
				machineId = UUID.randomUUID();
				// Storing the new ID keeps it stable for this user on later launches; a failure
				// before generation is only printed and leaves machineId null.
				prefs.put(machineIdKey, machineId.toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		private void initPlaceholder() {
		}
		
		/**
		 * Created during class initialization, so every detection runs once, on first use of the
		 * class.
		 */
		private static EnvironmentHolder INSTANCE = new EnvironmentHolder();
		
		private Platform osType;
		private Flag platform;
		private String macAddress;
		private UUID machineId;
		
		/**
		 * total memory mb
		 */
		private int totalMemoryMb;
		/**
		 * memory limit mb
		 */
		private int memoryLimitMb;
	}
