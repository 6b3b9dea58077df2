#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar: their classes go to target/classes, their res
# is compiled with the app's by Debian's aapt into target/app.ap_, which Robolectric reads, and
# their R classes are written to target/generated-sources/aapt.
set -euo pipefail
target=$1
main=$(dirname "$target")/src/main
gen=$target/generated-sources/aapt
res=(-S "$main/res")
packages=()
for aar in "$target"/aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && unzip -q "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes"
    if [ -d "$dir/res" ]; then
        # aapt1 reads no <id name="x"/> tag.
        find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
        res+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(grep -o -m1 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
    fi
done
rm -rf "$gen" && mkdir -p "$gen"
aapt package -f -m --auto-add-overlay -M "$main/AndroidManifest.xml" "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$target/app.ap_" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
# The committed R.java is the app's R; aapt's copy of it is not compiled.
rm -rf "$gen/com/dreamgame"
config=$target/test-classes/com/android/tools
mkdir -p "$config"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$main/AndroidManifest.xml" "$target/app.ap_" > "$config/test_config.properties"
