# Stand-in printer: Debian's CUPS with its PDF printer as the default queue PDF; prints land in ~/PDF.
set -e
[ -x /usr/bin/lpr ] && [ -e /usr/lib/cups/backend/cups-pdf ] || { apt-get update; DEBIAN_FRONTEND=noninteractive apt-get install -y cups cups-bsd printer-driver-cups-pdf; }
lpstat -r | grep -q 'is running' || cupsd
until lpstat -r | grep -q 'is running'; do sleep 1; done
lpstat -p PDF >/dev/null 2>&1 || lpadmin -p PDF -v cups-pdf:/ -E -m lsb/usr/cups-pdf/CUPS-PDF_opt.ppd
lpadmin -d PDF
