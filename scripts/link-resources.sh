#!/usr/bin/env bash
# Links the app's resources with Debian's aapt against the Android libraries that Maven copied as
# AARs into TARGET/aar: each AAR's classes go into TARGET/classes, its res/ into the aapt run. Writes
# R.java for the app and each library, the resource apk, and Robolectric's test_config.properties.
# Usage: link-resources.sh TARGET
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
gen=$target/generated-sources/r
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$gen"
res_args=() packages=()
for f in "$target"/aar/*.aar; do
  d=${f%.aar}
  rm -rf "$d"
  unzip -q -o "$f" -d "$d"
  unzip -q -o "$d/classes.jar" -d "$target/classes"
  if [ -n "$(find "$d/res" -type f 2>/dev/null | head -n 1)" ]; then
    # Forms that aapt 1 rejects: <id> in values, formats on redeclared android: attributes, and
    # @id/ references to ids declared further down.
    find "$d/res" -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[^>]*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")[^>]*format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
      -e 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$d/res")
    packages+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -n 1 | cut -d'"' -f2)")
  fi
done
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" \
  "${res_args[@]}" -A "$root/src/main/assets" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" -F "$target/resources.ap_" --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=alvobex.mod.cda
PROPS
