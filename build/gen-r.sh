#!/usr/bin/env bash
# Makes R.java for the app and for each R package the code or the libraries import, with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target/generated-sources/r
rm -rf "$out"; mkdir -p "$out"
args=(); pkgs=com.syverex.la.framework:la.syverex.ui:la.syverex.player.impl.exo:com.syverex.la.strategy.push:com.syverex.la.lib.push:com.syverex.la.kernal.ui:com.syverex.la.h5:com.syverex.la.playerui:com.syverex.la.kernal.permission
while IFS= read -r manifest; do
  dir=$(dirname "$manifest")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n 1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && [ -n "$pkg" ]; then
    args+=(-S "$dir/res"); pkgs="$pkgs:$pkg"
  fi
done < <(find target/aar -name AndroidManifest.xml | sort)
# The app's assets (animations the code opens by file name) go into the same package.
[ -d src/main/assets ] && args+=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -J "$out" -F target/resources.ap_ -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$pkgs"
# Robolectric (binary resources, its default) reads the compiled resources and the manifest from here.
mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<EOT
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=com.valvotro.opencourse
EOT
