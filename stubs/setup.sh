#!/usr/bin/env bash
# Prepares the stand-in web service and Robolectric before the tests: the hosts file for the
# chosen loopback address, a self-signed certificate for every stand-in host, the androidx.test
# monitor classes, and the test config that points Robolectric at the resources that aapt made.
# Usage: stubs/setup.sh TARGET_DIR ADDRESS
set -euo pipefail
target=$1
address=${2:-127.0.0.1}
here=$(cd "$(dirname "$0")" && pwd)
base=$(cd "$here/.." && pwd)
mkdir -p "$target/test-classes/com/android/tools"

grep -v '^#' "$here/hosts" | sed "s/^127\.0\.0\.1 /$address /" > "$target/stub-hosts"

if [ ! -f "$target/stub-keystore.p12" ]; then
  san=$(grep -v '^#' "$here/hosts" | awk '{printf "%sdns:%s", (NR>1?",":""), $2}')
  keytool -genkeypair -keystore "$target/stub-keystore.p12" -storetype PKCS12 -storepass changeit \
    -keypass changeit -alias stub -keyalg RSA -keysize 2048 -validity 3650 \
    -dname "CN=api.example" -ext "SAN=$san,ip:$address" >/dev/null 2>&1
fi

if [ -f "$target/aar/monitor.aar" ] && [ ! -f "$target/aar/classes.jar" ]; then
  (cd "$target/aar" && jar xf monitor.aar classes.jar)
fi

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
PROPS
