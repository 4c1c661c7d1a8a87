#!/usr/bin/env bash
# Run by Maven in generate-sources: puts the classes of the AARs that Maven fetched where javac and
# the tests find them, then builds R and the binary resources (with the assets) with Debian's aapt.
set -euo pipefail
out=target
rm -rf "$out/aar-res" "$out/generated-sources/r"
mkdir -p "$out/classes" "$out/test-classes/com/android/tools" "$out/aar-res" "$out/generated-sources/r"
res_args=() packages=()
for scope in compile test; do
    dest=$out/classes; [ "$scope" = test ] && dest=$out/test-classes
    for aar in "$out"/aar/$scope/*.aar; do
        [ -e "$aar" ] || continue
        name=$(basename "$aar" .aar)
        unzip -qo "$aar" classes.jar -d "$out/aar-res/$name" 2>/dev/null \
            && unzip -qo "$out/aar-res/$name/classes.jar" -d "$dest"
        [ "$scope" = compile ] || continue
        unzip -qo "$aar" 'res/*' R.txt AndroidManifest.xml -d "$out/aar-res/$name" 2>/dev/null || true
        [ -d "$out/aar-res/$name/res" ] && res_args+=(-S "$out/aar-res/$name/res")
        if [ -s "$out/aar-res/$name/R.txt" ]; then
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/aar-res/$name/AndroidManifest.xml" | head -1)")
        fi
    done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J "$out/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$out/app.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=src/main/AndroidManifest.xml
android_resource_apk=$out/app.ap_
android_custom_package=com.dravelin.lisakjv
PROPS
